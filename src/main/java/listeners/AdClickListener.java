package listeners;

/**
 * Told when a native ad is clicked, with the tag of its placement ("adclicked", "lang_clicked" or
 * "dialog_clicked"), so the ad can be reloaded on return.
 */
public interface AdClickListener {
    void setAdClick(String tag);
}
