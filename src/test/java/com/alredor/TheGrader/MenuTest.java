/*
 * Tests of main's options menu. choose builds a MenuBuilder, lets onCreateOptionsMenu fill it,
 * checks that it has exactly the items Configure, About and Quit, and performs one by index. Each
 * test starts from a saved configuration, so the main screen is up before the menu is used.
 */
package com.alredor.TheGrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {
	/** Opens the options menu, checks its items, and taps the one at index. */
	private static void choose(int index) {
		main m = main.mostCurrent;
		// The menu is built directly instead of being opened by the system, so onCreateOptionsMenu
		// can be called and checked here.
		MenuBuilder menu = new MenuBuilder(m);
		assertTrue(m.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		assertEquals("Configure About Quit", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " "
				+ menu.getItem(2).getTitle());
		menu.performItemAction(menu.getItem(index), 0);
		// settle lets the work posted by the chosen item run before the caller asserts.
		Host.settle();
	}

	@Test
	public void configureOpensTheConfigScreen() throws Exception {
		Host.startSaved();
		choose(0);
		assertTrue(Host.view("cfg_buttonsave").isShown());
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		Host.startSaved();
		choose(1);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(box).getTitle().toString());
		assertTrue(shadowOf(box).getMessage().toString().endsWith("Version: 1.6"));
	}

	@Test
	public void quitEndsTheProcess() throws Exception {
		Host.startSaved();
		choose(2);
		// Quit is expected to kill the process; ShadowProcess records the kill instead of ending
		// the test JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
