package event;

import com.lorvedor.app.model.IconModel;

/**
 * The icon chosen in the icon dialog.
 */
public class SelectedIconEvent {
    /**
     * Fixed at construction; receivers get the icon exactly as chosen.
     */
    private final IconModel icon;

    public SelectedIconEvent(IconModel icon) {
        this.icon = icon;
    }

    public IconModel getIcon() {
        return icon;
    }
}
