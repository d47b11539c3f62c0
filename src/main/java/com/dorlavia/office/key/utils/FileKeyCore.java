/*
 * Declares native calls that encrypt, decrypt, check and read setup info of files given as
 * byte-array paths. The static block loads the library when the class initializes.
 */
package com.dorlavia.office.key.utils;

import com.dorlavia.office.key.model.SetupInfo;

import java.io.File;

public class FileKeyCore {
	public static native String loadModelData(byte[] key);
	public static native int navExtIntEncryptFile(byte[] sourcefile, byte[] destfile, int key, int level);
	public static native int navExtIntDecryptFile(byte[] sourcefile, byte[] destfile);
	public static native int navExtIntIsFileEncrypt(byte[] file);
	public static native int navGetSetupInfo(byte[] file, SetupInfo si);
	static {
		try{
			// The native library is expected in the working directory
			System.load(System.getProperty("user.dir")+File.separator+"libIntekey.so");
		}catch(Throwable e){
			// The error is only printed, so the class still loads, and each native call then
			// throws UnsatisfiedLinkError.
			e.printStackTrace();
		}
		
	}
}
