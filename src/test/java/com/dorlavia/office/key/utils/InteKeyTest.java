package com.dorlavia.office.key.utils;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class InteKeyTest {
	@Test
	public void encryptsAndDecrypts() throws Exception {
		InteKey k = new InteKey();
		String p = "target/plain", o = "target/out";
		Files.write(Paths.get(p), "secret".getBytes());
		assertEquals(0, k.Ia(p));
		assertEquals(-2, k.Da(p, o));
		assertEquals(0, k.Ea(p, 7, 2));
		assertEquals(1, k.Ia(p));
		assertFalse(new String(Files.readAllBytes(Paths.get(p))).contains("secret"));
		assertEquals(0, k.Da(p, o));
		assertEquals("secret", new String(Files.readAllBytes(Paths.get(o))));
	}
}
