/*
 * Runs the spin screen as a user would: the spin count and coin total, a full spin, the
 * out-of-spins dialog, the back button and the coin area. State is seeded through
 * ScratchPreferences before each launch and read back after, so the tests also check what the
 * screen stores. The helpers tapSpin and text read the dialog that a spin click opens.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.seldato.luckyspinwheel.prefs.ScratchPreferences;
import com.seldato.realmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SpinScreenTest {
    /**
     * Shares its storage with the app, so values set here before a launch are what the screen
     * reads, and values the screen writes can be checked here.
     */
    private final ScratchPreferences store = new ScratchPreferences(AppHost.context());

    @Test
    public void startOpensTheSpinScreenWithTenSpinsAndNoCoins() {
        Intent next = AppHost.splash();
        // The splash screen must hand over to Spin_activity; the same intent is then used to open
        // it.
        assertEquals(Spin_activity.class.getName(), next.getComponent().getClassName());
        Spin_activity spin = AppHost.open(Spin_activity.class, next);
        assertEquals("10", spin.spinCountText.getText().toString());
        assertEquals("0", spin.totalCoinText.getText().toString());
    }

    @Test
    public void aSpinUsesOneSpinAndWinsTheLandedItemsCoinsWhichStayAfterARestart() {
        // Seeding 3 spins makes the drop to 2 after one spin visible, apart from the starting 10.
        store.setSpin(3);
        Intent next = AppHost.splash();
        Spin_activity spin = AppHost.open(Spin_activity.class, next);
        SpinningWheelView wheel = spin.findViewById(R.id.wheel);

        spin.spinButton.performClick();
        assertTrue(spin.spinSound.isPlaying());
        // 8000 ms is long enough for the spin to end, so the wheel stops rotating and the result
        // is stored.
        AppHost.runFor(8000);

        assertFalse(wheel.rotating);
        // The prize is the wheel's selected item parsed as a number, so the wheel's items must be
        // numeric strings.
        int won = Integer.parseInt(wheel.getSelectedItem());
        assertEquals(2, store.getSpin());
        assertEquals(won, store.getWinPrice());
        assertEquals("2", spin.spinCountText.getText().toString());
        assertEquals(String.valueOf(won), spin.totalCoinText.getText().toString());

        // A second screen opened from the same intent must show the stored 2 spins and the won
        // coins, which shows they persist.
        Spin_activity again = AppHost.open(Spin_activity.class, next);
        assertEquals("2", again.spinCountText.getText().toString());
        assertEquals(String.valueOf(won), again.totalCoinText.getText().toString());
    }

    @Test
    public void spinOverShowsTheDialogForTheVideosLeftAndOnlyItsButtonClosesIt() {
        store.setSpin(0);
        // With zero spins and the video count left as it is, the dialog offers more spins through
        // a video.
        AlertDialog dialog = tapSpin(AppHost.launch());
        assertEquals("Current spin is over, Get More Spin", text(dialog, R.id.txtmsg));
        assertEquals("Get More Spin", text(dialog, R.id.btnGetMoney));
        // Not cancelable, so a back press or a tap outside cannot close it; only the button can.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnGetMoney).performClick();
        assertFalse(dialog.isShowing());

        // With no videos left, the same dialog says the day's spins are over and shows OK.
        store.setVideoCount(0);
        dialog = tapSpin(AppHost.launch());
        assertEquals("Today Spin Over", text(dialog, R.id.txtmsg));
        assertEquals("OK", text(dialog, R.id.btnGetMoney));
    }

    @Test
    public void backStopsTheSpinSoundAndClosesTheScreen() {
        Spin_activity spin = AppHost.launch();
        spin.spinButton.performClick();
        // Back is pressed while the spin sound plays, so the test checks that back stops it.
        spin.backButton.performClick();
        assertFalse(spin.spinSound.isPlaying());
        assertTrue(spin.isFinishing());
    }

    @Test
    public void theCoinAreaOpensWithdrawalWithTheBalance() {
        store.setWinPrice(120);
        Spin_activity spin = AppHost.launch();
        spin.findViewById(R.id.lly_coin).performClick();
        // The intent that the coin area starts is used to open Withdrawal, which must show the
        // stored balance, here "Coins: 120".
        Intent next = shadowOf(spin).getNextStartedActivity();
        Withdrawal withdrawal = AppHost.open(Withdrawal.class, next);
        assertEquals("Coins: 120", ((TextView) withdrawal.findViewById(R.id.txt_withdrawal_coins)).getText().toString());
    }

    /**
     * Returns the latest dialog Robolectric has seen, and fails if a spin click left none showing.
     */
    static AlertDialog tapSpin(Spin_activity spin) {
        spin.spinButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
