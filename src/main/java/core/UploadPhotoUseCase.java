/*
 * Runs the two uploads one after the other through the repository: the thumbnail upload begins
 * only once the photo upload emits, and the result carries the two references as strings, not data
 * from either snapshot.
 */
package core;

import android.graphics.Bitmap;

import com.google.firebase.storage.StorageReference;
import com.lorvedor.app.model.PhotoModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Uploads a post's photo, then its thumbnail, and emits a PhotoModel with the two storage
 * locations. upload must be called before execute.
 */
public class UploadPhotoUseCase extends UseCase {

    public final DataRepository repository;
    public StorageReference photoRef;
    public StorageReference thumbRef;
    public Bitmap photo;
    public Bitmap thumb;

    public UploadPhotoUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * Stores the inputs createObservable reads; a later call replaces them for the next execution.
     */
    public void upload(StorageReference photoRef, StorageReference thumbRef, Bitmap photo, Bitmap thumb) {
        this.photoRef = photoRef;
        this.thumbRef = thumbRef;
        this.photo = photo;
        this.thumb = thumb;
    }

    @Override
    public Observable createObservable() {
        // If the photo upload fails, the thumbnail upload never starts and the error goes to the
        // observer.
        return repository.uploadImage(photoRef, photo)
                .flatMap(photoSnapshot -> repository.uploadImage(thumbRef, thumb))
                .map(thumbSnapshot -> new PhotoModel(photoRef.toString(), thumbRef.toString()));
    }
}
