/*
 * Plain data holder for one advertisement: a key/value pair plus an image address and a link
 * address, all null until set.
 */
package cn.draritro.sdk.entry;

public class AdEntry {
    private String key;
    private String value;
    private String image;
    private String url;

    public AdEntry() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the field written by setImage.
     */
    public String getImageUrl() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the field written by setUrl.
     */
    public String getLinkUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
