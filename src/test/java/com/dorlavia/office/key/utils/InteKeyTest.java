/*
 * Writes a short text file, then checks InteKey's return codes and navGetSetupInfo results before
 * and after calling Ea with key id 7 and level 2, and that the text leaves the file and returns in
 * the output.
 */
package com.dorlavia.office.key.utils;

import static org.junit.Assert.*;

import com.dorlavia.office.key.model.SetupInfo;
import java.nio.file.*;
import org.junit.Test;

public class InteKeyTest {
	@Test
	public void encryptsAndDecrypts() throws Exception {
		InteKey k = new InteKey();
		SetupInfo s = new SetupInfo();
		// Paths are relative to the working directory, and Files.write does not create the target
		// directory.
		String p = "target/plain", o = "target/out";
		Files.write(Paths.get(p), "secret".getBytes());
		assertEquals(0, k.Ia(p));
		assertEquals(-2, k.Da(p, o));
		// Before Ea runs, both Da and navGetSetupInfo are expected to return -2 for the plain
		// file.
		assertEquals(-2, FileKeyCore.navGetSetupInfo(p.getBytes(), s));
		assertEquals(0, k.Ea(p, 7, 2));
		assertEquals(1, k.Ia(p));
		assertFalse(new String(Files.readAllBytes(Paths.get(p))).contains("secret"));
		assertEquals(0, FileKeyCore.navGetSetupInfo(p.getBytes(), s));
		assertEquals(7, s.ncur_key_id);
		assertEquals(2, s.nfile_level);
		// The array is expected to hold only the id passed to Ea.
		assertArrayEquals(new int[] {7}, s.nacc_key_id);
		assertEquals(0, k.Da(p, o));
		assertEquals("secret", new String(Files.readAllBytes(Paths.get(o))));
	}
}
