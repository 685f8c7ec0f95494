package views;

import com.lorvedor.app.model.TipModel;

import java.util.List;

/**
 * A view that lists tips; a null list means none could be read.
 */
public interface TipsView {
    /**
     * Must accept null as well as an empty list.
     */
    void showTips(List<TipModel> tips);
}
