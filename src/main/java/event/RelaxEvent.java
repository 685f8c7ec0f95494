package event;

import com.lorvedor.app.model.RelaxModel;

/**
 * A saved mix was tapped on the relax tab: play it, or stop it when it is no longer playing.
 */
public class RelaxEvent {
    /**
     * The model's playing flag tells receivers whether to play or stop.
     */
    private final RelaxModel model;

    public RelaxEvent(RelaxModel model) {
        this.model = model;
    }

    public RelaxModel getModel() {
        return model;
    }
}
