/* Stand-in for the cocos2d-x engine and game's native library libcocos2dcpp: the engine is not
 * rebuilt, so each native method of PianoTiles only logs its name through android.util.Log. */
#include <jni.h>

static void logCall(JNIEnv *env, const char *name) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
            (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_zalbetro_ArrowSwipe_PianoTiles_quitGame(JNIEnv *env, jclass cls) {
    logCall(env, "quitGame");
}

JNIEXPORT void JNICALL Java_com_zalbetro_ArrowSwipe_PianoTiles_resumeGame(JNIEnv *env, jclass cls) {
    logCall(env, "resumeGame");
}
