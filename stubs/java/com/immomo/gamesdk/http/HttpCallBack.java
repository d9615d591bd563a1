/* Stand-in for the Momo SDK's result callback (com.immomo.gamesdk.http). */
package com.immomo.gamesdk.http;

public interface HttpCallBack<T> {
    void doSucess(T result, String... params);

    void doFailure(Exception e, int code);

    void doCancel();
}
