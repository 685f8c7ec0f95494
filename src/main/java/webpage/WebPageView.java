package webpage;

/**
 * A view that shows one web page, or a retry box while there is no connection.
 */
public interface WebPageView {
    /**
     * Called before every load attempt; loadUrl follows only when connected.
     */
    void setConnected(boolean connected);

    void loadUrl(String url);
}
