/*
 * Package-private checked exception with an optional message, usable only inside this package.
 */
package cn.draritro.sdk.download;

/*
 * 不对外暴露这个异常，只对内使用
 */
@SuppressWarnings("serial")
class DownloadException extends Exception {
    public DownloadException() {

    }

    public DownloadException(String message) {
        super(message);
    }
}
