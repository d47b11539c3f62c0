/* Stand-in for the vendor's libIntekey.so. File format: "IKEY", key id, level
 * (ints), then the original bytes XORed with a key-derived stream. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define NATIVE(name, ...) JNIEXPORT jint \
	Java_com_dorlavia_office_key_utils_FileKeyCore_##name(JNIEnv *e, jclass c, __VA_ARGS__)

static FILE *open(JNIEnv *e, jbyteArray a, char *mode) {
	jsize n = (*e)->GetArrayLength(e, a);
	char p[n + 1];
	(*e)->GetByteArrayRegion(e, a, 0, n, (jbyte *)p);
	p[n] = 0;
	return fopen(p, mode);
}

/* Reads *b: 0 if encrypted, -1 if unreadable, else -2 */
static int load(JNIEnv *e, jbyteArray a, char **b, long *n) {
	FILE *f = open(e, a, "rb");
	if (!f)
		return *b = NULL, -1;
	fseek(f, 0, SEEK_END);
	*n = ftell(f);
	rewind(f);
	long r = fread(*b = malloc(*n + 1), 1, *n, f);
	fclose(f);
	return r != *n ? -1 : *n < 12 || memcmp(*b, "IKEY", 4) ? -2 : 0;
}

static int put(JNIEnv *e, jbyteArray a, int *h, char *b, long n, unsigned key) {
	for (long i = 0; i < n; i++)
		b[i] ^= key + i;
	FILE *f = open(e, a, "wb");
	if (!f)
		return -1;
	int ok = (!h || fwrite(h, 12, 1, f)) && fwrite(b, 1, n, f) == n;
	return fclose(f) || !ok ? -1 : 0;
}

NATIVE(navExtIntEncryptFile, jbyteArray src, jbyteArray dst, jint key, jint level) {
	char *b;
	long n;
	int h[3] = {0, key, level}, r = load(e, src, &b, &n);
	memcpy(h, "IKEY", 4);
	if (r != -1)
		r = put(e, dst, h, b, n, key);
	free(b);
	return r;
}

NATIVE(navExtIntIsFileEncrypt, jbyteArray file) {
	char *b;
	long n;
	int r = load(e, file, &b, &n);
	free(b);
	return r == -1 ? r : !r;
}

NATIVE(navExtIntDecryptFile, jbyteArray src, jbyteArray dst) {
	char *b;
	long n;
	int r = load(e, src, &b, &n);
	if (!r)
		r = put(e, dst, NULL, b + 12, n - 12, ((int *)b)[1]);
	free(b);
	return r;
}

NATIVE(navGetSetupInfo, jbyteArray file, jobject si) {
	char *b, *names[] = {"ncor_mark", "ncur_key_id", "nfile_level", "nacc_key_count"};
	long n;
	int r = load(e, file, &b, &n), *h = (int *)b;
	if (!r) {
		jclass k = (*e)->GetObjectClass(e, si);
		jintArray ids = (*e)->NewIntArray(e, 1);
		(*e)->SetIntArrayRegion(e, ids, 0, 1, h + 1);
		(*e)->SetObjectField(e, si, (*e)->GetFieldID(e, k, "nacc_key_id", "[I"), ids);
		for (int i = 0; i < 4; i++)
			(*e)->SetIntField(e, si, (*e)->GetFieldID(e, k, names[i], "I"), i < 3 ? h[i] : 1);
	}
	free(b);
	return r;
}
