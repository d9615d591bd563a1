/* Stand-in for the game's native library libcocos2dlua.so (the cocos2d-x Lua game).
   It is the game's side of GameAPI's three natives: it logs what it receives and answers an empty string. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *what, jint action, jstring data) {
    const char *text = data ? (*env)->GetStringUTFChars(env, data, NULL) : NULL;
    fprintf(stderr, "[cocos2dlua] %s %d %s\n", what, (int) action, text ? text : "null");
    fflush(stderr);
    if (text) (*env)->ReleaseStringUTFChars(env, data, text);
}

JNIEXPORT void JNICALL Java_com_cyverex_gameapi_GameAPI_apiResponseToGame(JNIEnv *env, jclass cls, jint action, jstring data) {
    logCall(env, "apiResponseToGame", action, data);
}

JNIEXPORT jstring JNICALL Java_com_cyverex_gameapi_GameAPI_apiSendRequestToGame(JNIEnv *env, jclass cls, jint action, jstring data, jstring callback) {
    logCall(env, "apiSendRequestToGame", action, data);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_cyverex_gameapi_GameAPI_callApiWithRetToGame(JNIEnv *env, jclass cls, jint action, jstring data) {
    logCall(env, "callApiWithRetToGame", action, data);
    return (*env)->NewStringUTF(env, "");
}
