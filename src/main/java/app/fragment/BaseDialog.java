/*
 * Serves as a base for dialog fragments: a subclass supplies a layout id and may override hooks,
 * while the base inflates and binds the view, sets style and window animation, and releases shared
 * resources. The hooks run in this order: onCreate sets the style and calls onPostCreate,
 * onCreateView inflates, binds and calls onViewBound, and onActivityCreated calls onPreCreate.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

import util.ContextUtils;

import app.provider.Provider;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialog extends DialogFragment {

    public MvpPresenter presenter;
    /**
     * Every instance refers to the process-wide default bus; onDestroy unregisters only after
     * isRegistered confirms it, so subclasses need not register.
     */
    public EventBus eventBus = EventBus.getDefault();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onPostCreate already ran once in onCreate; the views are bound by now.
        onPreCreate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style has to be set here in onCreate, before the dialog itself is created later in the
        // lifecycle; by default it is style 0 with the Holo fallback theme.
        setStyle(getDialogStyle(), getFallbackTheme());
        onPostCreate();
    }

    public int getWindowAnimationStyle() {
        return R.style.Dialog_Animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflates with the activity's context while attached, so the activity theme applies;
        // otherwise it uses the supplied inflater.
        if (getActivity() != null)
            view = LayoutInflater.from(getActivity()).inflate(getLayoutResId(), container, false);
        else
            view = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before onViewBound so overrides can use the bound view fields.
        ButterKnife.bind(this, view);
        onViewBound();
        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.destroy();
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
        // Runs before super.onDestroy while getActivity may still return the host.
        ContextUtils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.resume();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is showing, hence onStart. A return of 0 from
        // getWindowAnimationStyle leaves the window's animations as they are.
        if (getDialog() != null && getDialog().getWindow() != null && getWindowAnimationStyle() != 0)
            getDialog().getWindow().setWindowAnimations(getWindowAnimationStyle());
    }

    /**
     * The host activity must implement Provider, or the cast throws ClassCastException; Class.cast
     * also throws if the provided object is not a hostClass.
     */
    public <C> C requireHost(Class<C> hostClass) {
        return hostClass.cast(((Provider) getActivity()).get());
    }

    public abstract int getLayoutResId();

    public int getDialogStyle() {
        return 0;
    }

    public int getFallbackTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
    }

    public void onPreCreate(){}
    public void onPostCreate(){}
    public void onViewBound(){}
}
