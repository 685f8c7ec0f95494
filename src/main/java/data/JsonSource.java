package data;

import io.reactivex.Observable;

/**
 * A source of JSON text, read by its asset path.
 */
public interface JsonSource {
    /**
     * The text comes back through an Observable, one per call for the given asset path.
     */
    Observable<String> load(String assetPath);
}
