package com.renmelor.mengniang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): starts the game from Main and plays the command file named by
 * -Dplay. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		Host host = new Host();
		host.start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")), StandardCharsets.UTF_8))
			host.run(line);
	}
}
