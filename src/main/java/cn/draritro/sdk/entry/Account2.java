package cn.draritro.sdk.entry;

/**
 * 本地保存的账号记录, count 为登录次数
 */
public class Account2 {
    private String userName;
    private String password;
    private String mobile;
    private long count;

    public Account2(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
