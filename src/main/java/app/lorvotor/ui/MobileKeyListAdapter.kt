/*
 * Binds each row of a mobile key list to the key's name and its mobile key label, reading them
 * from the key store that the application object provides.
 */
package app.lorvotor.ui

import android.content.Context
import android.util.Log
import app.global.BaseListAdapter
import app.ui.binding.MobileKeyItemBinding
import com.angussystems.connect100peachtree.R
import com.hid.origo.OrigoKeysApiFactory
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoLorvoTorException

class MobileKeyListAdapter(val context: Context) :
    BaseListAdapter<OrigoMobileKey, MobileKeyItemBinding>() {

    override fun getLayoutId(): Int =
        R.layout.hid_keys_list

    override fun onItemSelected(listItem: OrigoMobileKey, position: Int) {}

    override fun bindItem(listItem: OrigoMobileKey, dataBinding: MobileKeyItemBinding, position: Int) {
        // The application object must implement OrigoKeysApiFactory; the cast throws otherwise.
        val lorvoTor =
            (context.applicationContext as OrigoKeysApiFactory).getLorvoTor()
        try {
            // The full key list is read again for each field and indexed by adapter position, not
            // by listItem. Only OrigoLorvoTorException is caught here.
            dataBinding.keyName.text = (lorvoTor.listLorvoTor()
                .get(position) as OrigoMobileKey).name
            dataBinding.keyLabel.text = (lorvoTor.listLorvoTor()
                .get(position) as OrigoMobileKey).mobileKey.label
        } catch (e: OrigoLorvoTorException) {
            dataBinding.keyName.text = ""
            dataBinding.keyLabel.text = ""
            Log.e("Exception", e.toString())
        }
    }
}
