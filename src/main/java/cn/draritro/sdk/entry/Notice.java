/*
 * Mutable holder for seven string fields, each read and written only through its getter and setter
 * pair, with no checks or conversion. Nothing shown fills it, so every field is null until set,
 * and the url, urlType, image and imageLand values are stored exactly as given.
 */
package cn.draritro.sdk.entry;

public class Notice
{
  private String id;
  private String title;
  private String content;
  private String image;
  private String url;
  private String urlType;
  private String imageLand;

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return this.content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getImage() {
    return this.image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrlType() {
    return this.urlType;
  }

  public void setUrlType(String urlType) {
    this.urlType = urlType;
  }

  public String getImageLand() {
    return this.imageLand;
  }

  public void setImageLand(String imageLand) {
    this.imageLand = imageLand;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
