/*
 * Builds a user profile from JSON and writes it back out. parseJson reads id, name and avatar from
 * a string. parseUserInfo reads name and avatar, plus optional sex, area and nick, from a parsed
 * object, but never sets id.
 */
package cn.draritro.commonsdk.entry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo {
	private String id;
    private String name;
    private String avatar;
    private String sex;
    private String area;
    private String nick;

    /**
     * Returns null for a null or empty string, for text that is not a JSON object, or when id,
     * name or avatar is missing, because getString throws and the catch only logs it.
     */
    public static QihooUserInfo parseJson(String json) {
        QihooUserInfo user = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                String id = obj.getString("id");
                String name = obj.getString("name");
                String avatar = obj.getString("avatar");
                user = new QihooUserInfo();
                user.setId(id);
                user.setName(name);
                user.setAvatar(avatar);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return user;
    }
    
    /**
     * The user is created only after name and avatar are read, so a missing one yields null.
     * Optional keys are checked with has, so an absent key leaves its field null. Since id is
     * never read, isValid on the result is false until setId is called.
     */
    public static QihooUserInfo parseUserInfo(JSONObject obj){
    	QihooUserInfo user = null;
    	if (obj != null) {
			try {
				String name = obj.getString("name");
				String avatar = obj.getString("avatar");
				user = new QihooUserInfo();
				user.setName(name);
				user.setAvatar(avatar);
				if (obj.has("sex")) {
					user.setSex(obj.getString("sex"));
				}
				if (obj.has("area")) {
					user.setArea(obj.getString("area"));
				}
				if (obj.has("nick")) {
					user.setNick(obj.getString("nick"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return user;
    }

    /**
     * A null id and an empty id both count as invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * Null fields are left out of "data", because put with a null value removes the key. If a
	 * JSONException is thrown, the partly built object is still returned as text.
	 */
	public String toJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("status", "ok");
            JSONObject dataObj = new JSONObject();
            dataObj.put("id", this.id);
            dataObj.put("name", this.name);
            dataObj.put("avatar", this.avatar);
            dataObj.put("sex", this.sex);
            dataObj.put("area", this.area);
            dataObj.put("nick", this.nick);
            obj.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
