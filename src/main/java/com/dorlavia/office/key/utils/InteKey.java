package com.dorlavia.office.key.utils;

public class InteKey {
	// Encrypts the file in place: source and destination are the same path
	public int Ea(String inputfile_fp, int key, int level) {
		// Paths reach native code as default-charset bytes; a null path throws
		// NullPointerException before the call.
		int ret = FileKeyCore.navExtIntEncryptFile(inputfile_fp.getBytes(),
				inputfile_fp.getBytes(), key, level);
		// Native return codes pass through unchanged.
		return ret;

	}

	public int Ia(String filename) {
		int ret = FileKeyCore.navExtIntIsFileEncrypt(filename.getBytes());
		return ret;
	}

	public int Da(String inputfile_fp, String outputfile_fp) {
		int ret = FileKeyCore.navExtIntDecryptFile(inputfile_fp.getBytes(),
				outputfile_fp.getBytes());
		return ret;

	}
	
	
}
