/*
 * Base full-screen dialog fragment that inflates a data-binding layout and passes the binding to
 * its subclass. onCreateView inflates getLayoutId() and keeps the binding. onViewCreated then
 * hands it to bindViews, cast to the subclass's binding type.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.env.switcher.ViewModelFactory

abstract class BaseBindingFragment<BindingView> : DialogFragment() {

    lateinit var binding: ViewDataBinding

    val appViewModel: ViewModelFactory? by lazy {
        activity?.application?.let { ViewModelFactory(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getLayoutId() must name a data-binding layout. The binding is stored before
        // onViewCreated reads it.
        binding =
            DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is only set to full screen once the dialog exists, in onStart.
        // setCancelable(false) stops back presses and outside taps from dismissing it.
        dialog?.apply {
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is unchecked. A BindingView that does not match the inflated binding fails with
        // ClassCastException at runtime.
        @Suppress("UNCHECKED_CAST")
        bindViews(binding as BindingView)
    }

    abstract fun bindViews(binding: BindingView)

    abstract fun getLayoutId(): Int
}
