/* Plain stand-in for the FormAnalyzer library, not in this repository. */
#include <jni.h>
#include <string.h>
#define J(type, name, ...) type Java_ixroNo_NativeFormAnalyzer_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define TEXT(text) (*env)->NewStringUTF(env, text)
static int threshold = 128, number, error;
static char result[1024], *errors[] = {"", "no image", "no file"};

static FILE *openFile(JNIEnv *env, jstring path) {
	const char *name = (*env)->GetStringUTFChars(env, path, 0);
	FILE *file = fopen(name, "r");
	(*env)->ReleaseStringUTFChars(env, path, name);
	if (!file) error = 2;
	return file;
}

J(jint, GetQuestionnaireID, jbyteArray picture, jint bytes_per_line, jint width, jint height) {
	jbyte row[24];
	if (!picture || width <= 0 || height <= 0) return error = 1, -1;
	if (width > 24) width = 24;
	(*env)->GetByteArrayRegion(env, picture, 0, width, row);
	for (int i = number = 0; i < width; i++) number = number << 1 | ((row[i] & 255) < threshold);
	return number;
}

J(void, SetObjectRecognitionThreshold, jint value) { threshold = value; }
J(jint, GetQuestionnaireSet) { return number >> 16 & 255; }
J(jint, GetQuestionnairePage) { return number >> 8 & 255; }
J(jint, GetQuestionnaireId) { return number & 255; }
J(jboolean, SetConfigFile, jstring configFile) { FILE *file = openFile(env, configFile); return file && !fclose(file); }
J(jstring, ExtractFormData, jstring formPath, jstring dataKey) {
	FILE *file = openFile(env, formPath);
	if (!file) return 0;
	const char *key = (*env)->GetStringUTFChars(env, dataKey, 0);
	char line[1024], name[1024];
	for (result[0] = 0; fgets(line, sizeof line, file); result[0] = 0)
		if (sscanf(line, "%[^=]=%[^\r\n]", name, result) && !strcmp(name, key)) break;
	(*env)->ReleaseStringUTFChars(env, dataKey, key);
	fclose(file);
	return TEXT(result);
}

J(jstring, GetResultData) { return TEXT(result); }
J(void, Cleanup) { number = error = result[0] = 0; }
J(jstring, GetLastErrorString) { return TEXT(errors[error]); }
J(jint, GetLastError) { return error; }
