/*
 * Starts the app through Host, checks that the first scene is SceneLogo and that a save file
 * exists in its files directory, then checks which scene runs after two later waits.
 */
package com.renmelor.mengniang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void mainShowsTheLogosThenLoadsTheCover() {
		Host host = new Host();
		Main main = host.start();
		assertEquals(SceneLogo.class, Director.getInstance().getRunningScene().getClass());
		assertTrue(new File(main.getFilesDir(), "save").exists());
		host.waitMs(8500);
		assertEquals("the logos take 3 s each", SceneLogo.class,
				Director.getInstance().getRunningScene().getClass());
		// This brings the total wait to 11.5, the same wait StageTest makes before it expects
		// SceneCover.
		host.waitMs(3000);
		assertEquals(SceneCover.class, Director.getInstance().getRunningScene().getClass());
	}
}
