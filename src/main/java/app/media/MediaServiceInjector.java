/*
 * Assigns the sound loader straight to the media service's presenter field.
 */
package app.media;

import com.lorvedor.app.feature.media.MediaService;

import sound.SoundLoader;

public final class MediaServiceInjector {
  public static void inject(MediaService instance, SoundLoader presenter) {
    instance.presenter = presenter;
  }
}
