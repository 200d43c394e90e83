/*
 * Tests sign-in, sign-out and passwords against the CentralServer that AppTestCase starts. They
 * cover which main-grid cells each role sees, error and empty-field handling, the remembered
 * names, the forced change of an initial password, and the password change from both the login
 * screen and the main menu. Each test drives the screens through the base-class helpers. It then
 * checks the result in Global, in the views, and in server.calls or server.data, which show what
 * reached the server.
 */
package com.taltatix.inventory.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.login.InitializePasswordActivity;
import com.taltatix.inventory.setting.Global;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /** Each user sees the main grid with the cells of its own functions; the rest are hidden. */
    @Test
    public void eachUserSeesItsOwnCells() {
        // Index u pairs users[u] with shown[u] and hidden[u], so the three arrays must keep the
        // same length and order.
        String[][] users = {
                {"clerk01", "store123"}, {"manager01", "boss123"}, {"wh01", "wh1234"}};
        int[][] shown = {
                {R.id.cell_store_inventory, R.id.cell_receipt_goods, R.id.cell_capture_take},
                {R.id.cell_manager_commit, R.id.cell_manager_create_task, R.id.cell_store_inventory},
                {R.id.cell_warehouse_inventory, R.id.cell_warehouse_selective_examination}};
        int[][] hidden = {
                {R.id.cell_manager_commit, R.id.cell_warehouse_inventory, R.id.cell_driver_take},
                {R.id.cell_warehouse_inventory, R.id.cell_selective_examination},
                {R.id.cell_store_inventory, R.id.cell_manager_commit, R.id.cell_driver_take}};
        for (int u = 0; u < users.length; u++) {
            // Signs out between users, so startApp opens the login again instead of keeping the
            // previous user.
            Global.clear(org.robolectric.RuntimeEnvironment.getApplication());
            MainActivity main = startApp();
            login(main, users[u][0], users[u][1]);
            assertTrue(Global.isLogin(main));
            View gridHidden = main.findViewById(R.id.grid_hidden);
            // A cell counts as shown when its parent is anything but grid_hidden. Hidden cells are
            // moved under that view, not removed, so findViewById still finds them.
            for (int id : shown[u]) {
                assertTrue(users[u][0] + " sees " + main.getResources().getResourceEntryName(id),
                        main.findViewById(id).getParent() != gridHidden);
            }
            for (int id : hidden[u]) {
                assertSame(gridHidden, main.findViewById(id).getParent());
            }
            assertTrue(((TextView) main.findViewById(R.id.login)).getText().toString().contains(users[u][0]));
        }
    }

    /** A manager with the store-manager function alone signs in to that store. */
    @Test
    public void aStoreManagerWithoutTheStoreFunctionSignsIn() throws Exception {
        // Removes the store function from the data the server holds for manager01, before the
        // sign-in reads it.
        server.data.user("manager01").getJSONObject("functions").remove("store");
        MainActivity main = startApp();
        login(main, "manager01", "boss123");
        assertTrue(Global.isLogin(main));
        assertEquals("S001", Global.getStoreNo(main));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = login(startApp(), "clerk01", "wrong1");
        // A failed sign-in leaves the login open, and login() then hands nothing back to main.
        assertFalse(login.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the server's error reply, shown as the message of the latest dialog.
        assertEquals("用户名或密码错误", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(Global.isLogin(login));
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithoutARequest() {
        MainActivity main = startApp();
        LoginActivity login = login(main, "clerk01", "");
        // The empty password is refused before any request. No progress dialog shows, so login()
        // returns at once.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.login)).setText("");
        ((TextView) login.findViewById(R.id.password)).setText("store123");
        login.findViewById(R.id.ok_button).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // server.calls records each path that reached the server, and neither refusal added
        // user/login.
        assertFalse(server.calls.contains("user/login"));
    }

    @Test
    public void earlierNamesAreOfferedInTheDropdown() {
        login(startApp(), "clerk01", "store123");
        // Only the sign-in is cleared. The names remembered by earlier sign-ins survive
        // Global.clear.
        Global.clear(org.robolectric.RuntimeEnvironment.getApplication());
        login(startApp(), "manager01", "boss123");
        Global.clear(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = startApp();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class,
                startedForResult(main, LoginActivity.class).intent).setup().get();
        // The last name used fills the field, and the list puts the newest name first.
        assertEquals("manager01", ((TextView) login.findViewById(R.id.login)).getText().toString());
        login.findViewById(R.id.dropdown_arrow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("manager01", dialog.getListView().getItemAtPosition(0));
        assertEquals("clerk01", dialog.getListView().getItemAtPosition(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("clerk01", ((TextView) login.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void logOutSignsOutAndOpensTheLogin() {
        MainActivity main = startApp();
        login(main, "clerk01", "store123");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.logout));
        // Sign-out sends a request, so the test waits for Global to drop the user before checking
        // that the call arrived.
        waitUntil(() -> !Global.isLogin(main));
        assertTrue(server.calls.contains("user/logout"));
        // Fails unless the main screen started the login again for result.
        startedForResult(main, LoginActivity.class);
        assertSame(main.findViewById(R.id.grid_hidden), main.findViewById(R.id.cell_store_inventory).getParent());
    }

    @Test
    public void firstLoginWithTheInitialPasswordAsksForANewOne() {
        // The sign-in with the initial password succeeds, and the next screen started is
        // InitializePasswordActivity.
        LoginActivity login = login(startApp(), "newbie", "123456");
        assertTrue(Global.isLogin(login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InitializePasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Types the old password and the new one twice on the change-password screen, and presses OK. */
    static void submitPasswords(Activity change, String oldPassword, String password) {
        ((TextView) change.findViewById(R.id.old_password)).setText(oldPassword);
        ((TextView) change.findViewById(R.id.password)).setText(password);
        ((TextView) change.findViewById(R.id.confirm_password)).setText(password);
        change.findViewById(R.id.ok_button).performClick();
    }

    /** Leaving the initial-password screen without a new password undoes the sign-in. */
    @Test
    public void leavingTheInitialPasswordScreenSignsOut() {
        LoginActivity login = login(startApp(), "newbie", "123456");
        Activity init = org.robolectric.Robolectric.buildActivity(InitializePasswordActivity.class,
                startedForResult(login, InitializePasswordActivity.class).intent).setup().get();
        // Pressing up finishes the screen without a new password, and returnResult delivers its
        // result code to login.
        init.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        returnResult(login, init);
        assertFalse(Global.isLogin(login));
        // The login stays open, so the user can sign in again.
        assertFalse(login.isFinishing());
    }

    /** From the login screen the password of the typed name is changed; an empty name is refused. */
    @Test
    public void changePasswordFromTheLoginScreenForTheTypedName() {
        MainActivity main = startApp();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class,
                startedForResult(main, LoginActivity.class).intent).setup().get();
        ((TextView) login.findViewById(R.id.login)).setText("");
        // With an empty name, the button only shows a toast and no screen is started.
        login.findViewById(R.id.change_password_button).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.login)).setText("clerk01");
        login.findViewById(R.id.change_password_button).performClick();
        Activity change = org.robolectric.Robolectric.buildActivity(
                com.taltatix.inventory.main.login.ChangePasswordActivity.class,
                startedForResult(login, com.taltatix.inventory.main.login.ChangePasswordActivity.class).intent).setup().get();
        submitPasswords(change, "store123", "abc1234");
        waitUntil(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The server keeps only the MD5 of the password, so the check compares hashes.
        assertEquals(stubs.central.CentralData.md5("abc1234"),
                server.data.find("users", "userName", "clerk01").getString("passwordMd5"));
    }

    @Test
    public void changePasswordRefusesAWeakOneThenTakesAGoodOne() {
        MainActivity main = startApp();
        login(main, "clerk01", "store123");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.change_password));
        Activity change = org.robolectric.Robolectric.buildActivity(
                com.taltatix.inventory.main.login.ChangePasswordActivity.class,
                startedForResult(main, com.taltatix.inventory.main.login.ChangePasswordActivity.class).intent).setup().get();
        // A password that PasswordPolicy refuses shows its message and sends nothing to the
        // server. The screen stays open for the second try.
        submitPasswords(change, "store123", "abcdef");
        assertEquals(com.taltatix.inventory.setting.PasswordPolicy.message(), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("user/changePassword"));

        submitPasswords(change, "store123", "abc1234");
        waitUntil(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(stubs.central.CentralData.md5("abc1234"),
                server.data.find("users", "userName", "clerk01").getString("passwordMd5"));
    }

    @Test
    public void aNewerVersionIsShown() {
        MainActivity main = startApp();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class,
                startedForResult(main, LoginActivity.class).intent).setup().get();
        // The version check runs in the background after the login opens, so the test waits for
        // the updates row to show.
        waitUntil(() -> login.findViewById(R.id.updates_available).getVisibility() == View.VISIBLE);
        assertEquals("2.4.270", ((TextView) login.findViewById(R.id.latest_version)).getText().toString());
    }
}
