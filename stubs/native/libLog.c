/* Stand-in for the native "Log" library (com.mm.Component.Log.Logger): writes each message at or
 * below the set level to the set log file, or to stderr when no file is set. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* Logger's levels: fatal 0, err 1, warning 2, info 3, debug 4, all 5. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int log_level = 5;
static FILE *log_file;

static void open_file(const char *path, const char *mode)
{
    if (log_file != NULL)
        fclose(log_file);
    log_file = NULL;
    if (path != NULL && path[0] != '\0')
        log_file = fopen(path, mode);
}

/* Moves path to path.1, path.1 to path.2, ..., keeping at most max_roll old files. */
static void roll(const char *path, int max_roll)
{
    size_t len = strlen(path) + 16;
    char *from = malloc(len), *to = malloc(len);
    int i;
    if (max_roll > 0) {
        snprintf(to, len, "%s.%d", path, max_roll);
        remove(to);
        for (i = max_roll - 1; i >= 1; i--) {
            snprintf(from, len, "%s.%d", path, i);
            snprintf(to, len, "%s.%d", path, i + 1);
            rename(from, to);
        }
        snprintf(to, len, "%s.1", path);
        rename(path, to);
    }
    free(from);
    free(to);
}

static void write_log(JNIEnv *env, int level, char mark, jstring tag, jstring msg)
{
    const char *t, *m;
    char stamp[32];
    time_t now;
    if (level > log_level)
        return;
    t = tag ? (*env)->GetStringUTFChars(env, tag, NULL) : "";
    m = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : "";
    now = time(NULL);
    strftime(stamp, sizeof stamp, "%Y-%m-%d %H:%M:%S", localtime(&now));
    pthread_mutex_lock(&lock);
    fprintf(log_file ? log_file : stderr, "%s %c/%s: %s\n", stamp, mark, t, m);
    fflush(log_file ? log_file : stderr);
    pthread_mutex_unlock(&lock);
    if (tag)
        (*env)->ReleaseStringUTFChars(env, tag, t);
    if (msg)
        (*env)->ReleaseStringUTFChars(env, msg, m);
}

JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_f(JNIEnv *env, jclass cls, jstring tag, jstring msg)
{
    write_log(env, 0, 'F', tag, msg);
}

JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_e(JNIEnv *env, jclass cls, jstring tag, jstring msg)
{
    write_log(env, 1, 'E', tag, msg);
}

JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_w(JNIEnv *env, jclass cls, jstring tag, jstring msg)
{
    write_log(env, 2, 'W', tag, msg);
}

JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_i(JNIEnv *env, jclass cls, jstring tag, jstring msg)
{
    write_log(env, 3, 'I', tag, msg);
}

JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_d(JNIEnv *env, jclass cls, jstring tag, jstring msg)
{
    write_log(env, 4, 'D', tag, msg);
}

/* Sets the level; a non-empty logPath also sends the log to that file (appending). */
JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_setLogLevel(JNIEnv *env, jclass cls, jint level, jstring logPath)
{
    const char *path = logPath ? (*env)->GetStringUTFChars(env, logPath, NULL) : NULL;
    pthread_mutex_lock(&lock);
    log_level = level;
    if (path != NULL && path[0] != '\0')
        open_file(path, "a");
    pthread_mutex_unlock(&lock);
    if (path != NULL)
        (*env)->ReleaseStringUTFChars(env, logPath, path);
}

/* Mode 0 (new file) starts the file empty; mode 1 (roll file) keeps up to maxRollCount older
 * files beside it and starts a new one. An empty path goes back to stderr. */
JNIEXPORT void JNICALL Java_com_mm_Component_Log_Logger_setLogFile(JNIEnv *env, jclass cls, jstring logPath, jint mode, jint maxRollCount)
{
    const char *path = logPath ? (*env)->GetStringUTFChars(env, logPath, NULL) : NULL;
    pthread_mutex_lock(&lock);
    if (path != NULL && path[0] != '\0' && mode == 1)
        roll(path, maxRollCount);
    open_file(path, "w");
    pthread_mutex_unlock(&lock);
    if (path != NULL)
        (*env)->ReleaseStringUTFChars(env, logPath, path);
}
