/*
 * Holds three string fields, id, title and content, each with a plain getter and setter. Nothing
 * here fills them, so each is null until its setter is called.
 */
package cn.draritro.sdk.entry;

public class LoginNotice
{
  private String id;
  private String title;
  private String content;

  public String getId()
  {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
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
}
