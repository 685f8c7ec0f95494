/*
 * Puts the given presenter into the fragment's presenter field, without any null check.
 */
package app.record.list;

import com.lorvedor.app.feature.record.view.list.ListRecordFragment;

import record.RecordListPresenter;

public final class ListRecordFragmentInjector {
    public static void inject(ListRecordFragment instance, RecordListPresenter presenter) {
        instance.presenter = presenter;
    }
}
