/*
 * Sets the fragment's presenter field straight to the given presenter, with no null check.
 */
package app.post.create;

import com.lorvedor.app.feature.post.view.create.CreatePostFragment;

import contract.CreatePostPresenter;

public final class CreatePostFragmentInjector {
    public static void inject(CreatePostFragment instance, CreatePostPresenter presenter) {
        instance.presenter = presenter;
    }
}
