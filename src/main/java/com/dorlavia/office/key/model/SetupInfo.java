/*
 * Holds a file's key setup values: mark, current key id, accepted key ids with a count, and file
 * level. The native setup-info call receives an instance, and toString joins every field into one
 * labelled line.
 */
package com.dorlavia.office.key.model;

public class SetupInfo {

	public int ncor_mark;
	public int ncur_key_id;
	public int[] nacc_key_id;
	public int nacc_key_count;
	public int nfile_level;
	
	public SetupInfo()
	{
		
	}

	@Override
	public String toString() {
		String result = "setupinfo: ";
		result += "...ncor_mark:" + ncor_mark;
		result += "...ncur_key_id:" + ncur_key_id;
		result += "...nacc_key_id:" + nacc_key_id;
		result += "...nacc_key_count:" + nacc_key_count;
		result += "...nfile_level:" + nfile_level;
		return result;
	}
}
