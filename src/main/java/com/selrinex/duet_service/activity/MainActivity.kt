/*
 * Hosts the app's main screen: a toolbar, a five-tab animated bottom bar and a fragment container.
 * onCreate sets up the toolbar, asks for call and location permissions and prompts to turn on GPS.
 * It then wires tab selection to loadFragment, which swaps the fragment shown in the container.
 * cartCount is shared state: each non-cart tab reapplies it as the badge on tab 4 through
 * setBadge, while the cart tab clears the badge but keeps the count. The public methods let
 * outside code change the toolbar, the badge and the back stack.
 */
package com.selrinex.duet_service.activity

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.MaterialToolbar
import com.selrinex.duet_service.R
import com.selrinex.duet_service.fragment.BookingFragment
import com.selrinex.duet_service.fragment.CartCategoryListFragment
import com.selrinex.duet_service.fragment.HomeFragment
import com.selrinex.duet_service.fragment.NotificationFragment
import com.selrinex.duet_service.fragment.WalletFragment
import com.selrinex.duet_service.utils.Utility
import nl.joery.animatedbottombar.AnimatedBottomBar

class MainActivity : AppCompatActivity() {

    lateinit var navigation: AnimatedBottomBar
    lateinit var topAppBar: MaterialToolbar
    /**
     * Last cart size given to setBadge; zero means no badge is shown.
     */
    var cartCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_wildev)
        topAppBar = findViewById(R.id.topAppBar)
        setSupportActionBar(topAppBar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The request is asynchronous, so the GPS check and tab setup below run before the user
        // answers.
        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION), 1)

        val lm = getSystemService(LOCATION_SERVICE) as LocationManager

        // The prompt appears only when the device has GPS hardware and the GPS provider is off.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(this)) {
            Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show()
            Utility.enableLoc(this)
        }
        navigation = findViewById(R.id.bottom_bar)
        navigation.setOnTabSelectListener(object : AnimatedBottomBar.OnTabSelectListener {
            override fun onTabSelected(
                lastIndex: Int,
                lastTab: AnimatedBottomBar.Tab?,
                newIndex: Int,
                newTab: AnimatedBottomBar.Tab
            ) {
                // Indices follow the bottom bar's tab order: 0 home, 1 bookings, 2 notifications,
                // 3 wallet, 4 cart. Each switch builds a new fragment, so a tab's state is not
                // kept. Tabs 0 to 3 restore the badge from cartCount, and tab 4 hides it, so
                // leaving the cart brings the badge back.
                when (newIndex) {
                    0 -> {
                        setBadge(cartCount.toString())
                        loadFragment(HomeFragment())
                    }
                    1 -> {
                        setBadge(cartCount.toString())
                        loadFragment(BookingFragment())
                    }
                    2 -> {
                        setBadge(cartCount.toString())
                        loadFragment(NotificationFragment())
                    }
                    3 -> {
                        setBadge(cartCount.toString())
                        loadFragment(WalletFragment())
                    }
                    4 -> {
                        loadFragment(CartCategoryListFragment())
                        navigation.clearBadgeAtTabIndex(4)
                    }
                }
            }

            // Reselecting the current tab runs the same mapping, so tapping it again loads a fresh
            // fragment.
            override fun onTabReselected(index: Int, tab: AnimatedBottomBar.Tab) {
                when (index) {
                    0 -> {
                        setBadge(cartCount.toString())
                        loadFragment(HomeFragment())
                    }
                    1 -> {
                        setBadge(cartCount.toString())
                        loadFragment(BookingFragment())
                    }
                    2 -> {
                        setBadge(cartCount.toString())
                        loadFragment(NotificationFragment())
                    }
                    3 -> {
                        setBadge(cartCount.toString())
                        loadFragment(WalletFragment())
                    }
                    4 -> {
                        loadFragment(CartCategoryListFragment())
                        navigation.clearBadgeAtTabIndex(4)
                    }
                }
            }
        })

        // If the "OPENBOOKING" extra is the string "true", bookings opens; a missing or other
        // value opens Home. The listener must be registered first, because it is what loads the
        // fragment for the chosen tab.
        when(intent.getStringExtra("OPENBOOKING")){
            "true" ->{
                navigation.selectTabAt(1)
            }
            else -> {
                navigation.selectTabAt(0) }
        }

    }

    /**
     * Shows a back arrow with the given title; setHomeToolbar below does the same but shows the
     * small logo.
     */
    fun setToolbar(title: String) {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_ios)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = title
    }

    fun setHomeToolbar(title: String) {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_small_logo)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = title
    }

    /**
     * Pops once per entry counted at the start. popBackStack is asynchronous, so the count does
     * not shrink during the loop.
     */
    fun clearStack() {
        val fm: FragmentManager = supportFragmentManager
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
    }

    /**
     * Uses replace without addToBackStack, so tab switches leave no back-stack entry. The four
     * animations are enter, exit, pop-enter and pop-exit. A null fragment changes nothing and
     * returns false.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                .replace(R.id.fragment_container, fragment)
                .commit()
            return true
        }
        return false
    }

    /**
     * The count arrives as text. "0" clears the badge and zeroes cartCount. Any other string is
     * parsed with toInt, so "3" stores 3 and shows a 3 badge, while non-numeric text throws before
     * the badge is set.
     */
    fun setBadge(count: String) {
        when(count){
            "0" -> {
            navigation.clearBadgeAtTabIndex(4)
            cartCount = 0
            } else -> {
            cartCount = count.toInt()
            navigation.setBadgeAtTabIndex(4, AnimatedBottomBar.Badge(count))
            }
        }

    }


    /**
     * The account item opens settings, and the up arrow pops one entry at once. Any other item
     * also pops and returns whether something was popped.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.account -> {
                startActivity(Intent(this@MainActivity, SettingActivity::class.java))
            }
            android.R.id.home -> {
                supportFragmentManager.popBackStackImmediate()
            }
            else -> return supportFragmentManager.popBackStackImmediate()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.top_app_bar_menu, menu)
        return true
    }

    /**
     * Pops immediately, so the previous fragment is already showing when this returns.
     */
    fun goBack() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
