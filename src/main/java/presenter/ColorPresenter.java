/*
 * Keeps an ordered, editable list of color entries for a color view. Adding or removing an entry
 * changes the list in memory and pushes it to the view at once. saveColors renumbers the positions
 * and sends the list to the save use case, and on a true result it reloads the list through the
 * load use case. attachView must come first, because every change and every load result calls the
 * view.
 */
package presenter;

import app.transform.ColorPresenterContract;
import com.lorvedor.app.model.ColorModel;
import observer.BaseObserver;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

public class ColorPresenter implements ColorPresenterContract {
    public final UseCase loadUseCase;

    public final UseCase saveUseCase;

    public view.ColorView view;

    /**
     * Each entry's position is its 1-based index after renumbering; deletion matches the entry
     * itself.
     */
    public List<ColorModel> colors = new ArrayList<>();

    /**
     * The first argument becomes the loader and the third the saver. ProvidersModule passes
     * loadColors and saveColors in those two slots.
     */
    public ColorPresenter(UseCase load, UseCase fetch, UseCase save, UseCase saveEvent) {
        this.loadUseCase = load;
        this.saveUseCase = save;
    }

    @Override
    public void attachView(view.ColorView view) {
        this.view = view;
    }

    @Override
    public void saveColors() {
        // Renumber positions from 1, then save and reload
        if (!colors.isEmpty()) {
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                // Positions follow list order: three entries become 1, 2 and 3, which closes any
                // gaps left by deletions.
                colors.get(i).setPosition(i + 1);
            }
        }
        // This runs even when the list is empty, so an emptied list is saved as well.
        saveAndReload();
    }

    @Override
    public void loadColors() {
        loadUseCase.execute(new LoadColorsObserver());
    }

    @Override
    public void destroy() {
        loadUseCase.dispose();
        saveUseCase.dispose();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void removeColor(ColorModel colorModel) {
        deleteColor(colorModel);
    }

    @Override
    public void addColor(int color) {
        ColorModel colorModel = new ColorModel();
        colorModel.setColor(color);
        appendColor(colorModel);
    }

    public final void appendColor(ColorModel colorModel) {
        // The new entry takes the position after the current count, for example 4 when three
        // entries exist, and goes to the end of the list.
        colorModel.setPosition(colors.size() + 1);
        colors.add(colorModel);
        pushColorsToView();
    }

    /**
     * An entry not in the list leaves the list unchanged, but the view is still refreshed.
     */
    public final void deleteColor(ColorModel colorModel) {
        int colorPos = indexOfColor(colorModel);
        if (colorPos > -1) {
            colors.remove(colorPos);
        }
        pushColorsToView();
    }

    public final void pushColorsToView() {
        // view is null until attachView runs, so an add, a delete or a load result before then
        // throws a NullPointerException.
        view.showColors(colors);
    }

    /**
     * Matches on identity: positions are renumbered only on save, so after a delete and an add two
     * entries can share one. Returns -1 when nothing matches.
     */
    public final int indexOfColor(ColorModel colorModel) {
        if (colors != null && !colors.isEmpty()) {
            for (int i = 0, size = colors.size(); i < size; i++) {
                if (colors.get(i) == colorModel) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void saveAndReload() {
        saveUseCase.setParams(colors);
        saveUseCase.execute(new SaveColorsObserver());
    }

    public class SaveColorsObserver extends BaseObserver<Boolean> {

        public SaveColorsObserver() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed save reaches the view as false, the same as a false result, and no reload
            // starts.
            view.showSaveResult(false);
        }

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
            // A true result starts a reload, whose observer replaces colors when it delivers. A
            // false result keeps the in-memory list. Either way the view is told the result.
            if (value) {
                loadColors();
            }
            view.showSaveResult(value);
        }
    }

    public class LoadColorsObserver extends BaseObserver<List<ColorModel>> {

        public LoadColorsObserver() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(List<ColorModel> value) {
            super.onNext(value);
            // A null list becomes empty, so appendColor's size call and the renumbering loop never
            // see null.
            if (value == null) {
                value = new ArrayList<>();
            }
            // Replacing the list drops any additions or removals made before this result arrived
            // that were not saved.
            colors = value;
            pushColorsToView();
        }
    }
}
