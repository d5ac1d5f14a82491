/*
 * Stand-in for the game's native engine, which is not in this code. It binds every native method
 * of AWRenderer and AWView and keeps what it is given; on a touch's release it hands an XML text
 * built from what it holds back through Native.OnConfXML, as the engine does. No rendering.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char apk[1024], conf[4096];
static int width, height, frames, reloads, touchX, touchY;

static void keep(JNIEnv *env, jstring s, char *buf, size_t size)
{
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeInit(JNIEnv *env, jclass c, jstring filesDir)
{
	keep(env, filesDir, apk, sizeof apk);
	conf[0] = 0;
	frames = reloads = 0;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeLoadConf(JNIEnv *env, jclass c, jstring s)
{
	keep(env, s, conf, sizeof conf);
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeRender(JNIEnv *env, jclass c)
{
	frames++;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeResize(JNIEnv *env, jclass c, jint w, jint h)
{
	width = w;
	height = h;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeReload(JNIEnv *env, jclass c)
{
	reloads++;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWRenderer_nativeClose(JNIEnv *env, jclass c)
{
	apk[0] = conf[0] = 0;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWView_nativeMouseDown(JNIEnv *env, jclass c, jfloat x, jfloat y)
{
	touchX = (int)x;
	touchY = (int)y;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWView_nativeMouseMove(JNIEnv *env, jclass c, jfloat x, jfloat y)
{
	touchX = (int)x;
	touchY = (int)y;
}

JNIEXPORT void JNICALL Java_com_pelnonex_icarus_free_AWView_nativeMouseUp(JNIEnv *env, jclass c, jfloat x, jfloat y)
{
	char xml[8192];
	const char *saved = strstr(conf, "?>");
	jclass bridge = (*env)->FindClass(env, "com/pelnonex/icarus/free/Native");
	jmethodID onConfXML = (*env)->GetStaticMethodID(env, bridge, "OnConfXML", "(Ljava/lang/String;)V");

	snprintf(xml, sizeof xml, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><game apk=\"%s\" width=\"%d\" height=\"%d\" frames=\"%d\" reloads=\"%d\" touch=\"%d,%d\" up=\"%d,%d\">%s</game>",
		apk, width, height, frames, reloads, touchX, touchY, (int)x, (int)y, saved ? saved + 2 : conf);
	(*env)->CallStaticVoidMethod(env, bridge, onConfXML, (*env)->NewStringUTF(env, xml));
}
