/* Stand-in for the native "NameSolution" library (com.mm.Component.NameSolution.NameSolution):
 * keeps in memory the relay info, P2P device info and policies that are set, and returns them on
 * get. resetAllPolicy clears the policies and relay info. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

struct entry {
    char *key;
    char *value;
    struct entry *next;
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static struct entry *relay_info;   /* serverId -> transmitId */
static struct entry *p2p_info;     /* deviceId -> "status\np2pInfo" */

/* policies */
static char *app_service_address;
static int app_service_port;
static int app_service_switch;
static char *ca_path;
static char *ca_user;
static int ca_enable;
static char *ralbera_cloud;
static int net_timeout;
static int use_ca;
static int use_ssl;

static char *dup_jstring(JNIEnv *env, jstring s)
{
    const char *chars;
    char *copy;
    if (s == NULL)
        return NULL;
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

static void replace(char **slot, char *value)
{
    free(*slot);
    *slot = value;
}

static void put(struct entry **list, char *key, char *value)
{
    struct entry *e;
    for (e = *list; e != NULL; e = e->next) {
        if (strcmp(e->key, key) == 0) {
            free(key);
            replace(&e->value, value);
            return;
        }
    }
    e = malloc(sizeof *e);
    e->key = key;
    e->value = value;
    e->next = *list;
    *list = e;
}

static const char *get(struct entry *list, const char *key)
{
    for (; list != NULL; list = list->next)
        if (strcmp(list->key, key) == 0)
            return list->value;
    return NULL;
}

static void clear(struct entry **list)
{
    while (*list != NULL) {
        struct entry *next = (*list)->next;
        free((*list)->key);
        free((*list)->value);
        free(*list);
        *list = next;
    }
}

JNIEXPORT jboolean JNICALL Java_com_mm_Component_NameSolution_NameSolution_AddP2PInfo(
        JNIEnv *env, jobject self, jstring deviceId, jstring status, jstring p2pInfo, jint timeout)
{
    char *id, *st, *info, *value;
    if (deviceId == NULL)
        return JNI_FALSE;
    id = dup_jstring(env, deviceId);
    st = dup_jstring(env, status);
    info = dup_jstring(env, p2pInfo);
    value = malloc(strlen(st ? st : "") + strlen(info ? info : "") + 2);
    strcpy(value, st ? st : "");
    strcat(value, "\n");
    strcat(value, info ? info : "");
    free(st);
    free(info);
    pthread_mutex_lock(&lock);
    put(&p2p_info, id, value);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

/* Lists the P2P devices added, one "deviceId\tstatus\tp2pInfo" line each. */
JNIEXPORT jstring JNICALL Java_com_mm_Component_NameSolution_NameSolution_GetDeviceList(
        JNIEnv *env, jobject self, jstring username, jstring serverName, jstring port)
{
    struct entry *e;
    size_t size = 1;
    char *text, *nl;
    jstring result;
    pthread_mutex_lock(&lock);
    for (e = p2p_info; e != NULL; e = e->next)
        size += strlen(e->key) + strlen(e->value) + 2;
    text = malloc(size);
    text[0] = '\0';
    for (e = p2p_info; e != NULL; e = e->next) {
        strcat(text, e->key);
        strcat(text, "\t");
        nl = text + strlen(text);
        strcat(text, e->value);
        nl = strchr(nl, '\n');
        if (nl != NULL)
            *nl = '\t';
        strcat(text, "\n");
    }
    pthread_mutex_unlock(&lock);
    result = (*env)->NewStringUTF(env, text);
    free(text);
    return result;
}

/* No port info is kept, so there is none to give. */
JNIEXPORT jobject JNICALL Java_com_mm_Component_NameSolution_NameSolution_getDeviceInfo(
        JNIEnv *env, jobject self, jobject queryInfo, jcharArray device)
{
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_mm_Component_NameSolution_NameSolution_getTcpRelayInfo(
        JNIEnv *env, jobject self, jstring serverId)
{
    char *key;
    const char *value;
    jstring result;
    if (serverId == NULL)
        return (*env)->NewStringUTF(env, "");
    key = dup_jstring(env, serverId);
    pthread_mutex_lock(&lock);
    value = get(relay_info, key);
    result = (*env)->NewStringUTF(env, value ? value : "");
    pthread_mutex_unlock(&lock);
    free(key);
    return result;
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setTcpRelayInfo(
        JNIEnv *env, jobject self, jstring serverUrl, jstring transmitID)
{
    char *key, *value;
    if (serverUrl == NULL)
        return;
    key = dup_jstring(env, serverUrl);
    value = transmitID ? dup_jstring(env, transmitID) : strdup("");
    pthread_mutex_lock(&lock);
    put(&relay_info, key, value);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_resetAllPolicy(
        JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    clear(&relay_info);
    replace(&app_service_address, NULL);
    app_service_port = 0;
    app_service_switch = 0;
    replace(&ca_path, NULL);
    replace(&ca_user, NULL);
    ca_enable = 0;
    replace(&ralbera_cloud, NULL);
    net_timeout = 0;
    use_ca = 0;
    use_ssl = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setAppService(
        JNIEnv *env, jobject self, jstring address, jint port)
{
    char *value = dup_jstring(env, address);
    pthread_mutex_lock(&lock);
    replace(&app_service_address, value);
    app_service_port = port;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setAppServiceSwitch(
        JNIEnv *env, jobject self, jboolean enable)
{
    pthread_mutex_lock(&lock);
    app_service_switch = enable;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setCaPath(
        JNIEnv *env, jobject self, jstring certificatePath, jstring username, jboolean enable)
{
    char *path = dup_jstring(env, certificatePath);
    char *user = dup_jstring(env, username);
    pthread_mutex_lock(&lock);
    replace(&ca_path, path);
    replace(&ca_user, user);
    ca_enable = enable;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setRalberaCloud(
        JNIEnv *env, jobject self, jstring serviceUrl)
{
    char *value = dup_jstring(env, serviceUrl);
    pthread_mutex_lock(&lock);
    replace(&ralbera_cloud, value);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setNetTimeout(
        JNIEnv *env, jobject self, jint timeout)
{
    pthread_mutex_lock(&lock);
    net_timeout = timeout;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setUseCA(
        JNIEnv *env, jobject self, jboolean enable)
{
    pthread_mutex_lock(&lock);
    use_ca = enable;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_mm_Component_NameSolution_NameSolution_setUseSSL(
        JNIEnv *env, jobject self, jboolean enable)
{
    pthread_mutex_lock(&lock);
    use_ssl = enable;
    pthread_mutex_unlock(&lock);
}
