/*
 * Hosts the app's screens in one container: a fresh start places the chat fragment, and the
 * options menu replaces whatever is shown with a new chat or contact fragment. Nothing goes on the
 * back stack, so each swap drops the old screen and what was typed on it.
 */
package com.prinevia.masterapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.prinevia.masterapp.chat.ChatFragment;
import com.prinevia.masterapp.contact.ContactFragment;

/**
 * Launcher: shows the Chat screen, and the Chat or Contact screen picked from the options menu.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // After recreation the fragment manager restores the shown fragment itself; placing one
        // here too would replace it with an empty chat screen.
        if (savedInstanceState == null)
            showFragment(new ChatFragment());
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_chat) {
            // Chat puts the app name back as the title, since setToolbarTitle lets a screen change
            // it.
            setToolbarTitle(getString(R.string.app_name));
            showFragment(new ChatFragment());
        } else if (item.getItemId() == R.id.menu_contact) {
            showFragment(new ContactFragment());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFragment(Fragment fragment) {
        // commit() only schedules the swap on the main thread, which is why the tests idle the
        // main looper after a menu click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
