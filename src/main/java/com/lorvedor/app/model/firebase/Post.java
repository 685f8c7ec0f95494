/*
 * Data holder for a post: author, title, description, timestamp, and a URL plus storage URI for
 * each of the full, thumb and audio variants. Values enter only through the constructors, since
 * there are no setters, and the empty constructor leaves every field null.
 */
package com.lorvedor.app.model.firebase;

public class Post {
    private Author author;
    private String full_url;
    private String description;
    /**
     * Typed as Object so any timestamp representation can be stored; the getter returns it
     * unchanged.
     */
    private Object timestamp;
    private String title;
    private String thumb_url;
    private String full_storage_uri;
    private String thumb_storage_uri;
    private String audio_url;
    private String audio_storate_uri;

    public Post() {
    }

    public String getAudio_storate_uri() {
        return audio_storate_uri;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public Author getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getFull_storage_uri() {
        return full_storage_uri;
    }

    public String getFull_url() {
        return full_url;
    }

    public String getThumb_storage_uri() {
        return thumb_storage_uri;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Parameter order differs from field order (full URL, full storage URI, thumb URL, thumb
     * storage URI, audio URL, audio storage URI, title, description, timestamp), so callers must
     * pass arguments in this order.
     */
    public Post(Author author, String full_url, String full_storage_uri, String thumb_url,
                String thumb_storage_uri, String audio_url, String audio_storate_uri,
                String title, String description, Object timestamp) {
        this.author = author;
        this.full_url = full_url;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
        this.thumb_storage_uri = thumb_storage_uri;
        this.thumb_url = thumb_url;
        this.full_storage_uri = full_storage_uri;
        this.audio_url = audio_url;
        this.audio_storate_uri = audio_storate_uri;
    }

}
