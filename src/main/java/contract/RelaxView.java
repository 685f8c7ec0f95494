package contract;

import com.lorvedor.app.model.RelaxModel;

import java.util.List;

/**
 * The relax tab as its presenter sees it.
 */
public interface RelaxView {

    void showRelaxes(List<RelaxModel> models);

    /**
     * success is false when the mix could not be saved.
     */
    void onRelaxSaved(boolean success);

    void showError(String message);
}
