/*
 * Fragment whose chat button opens a chooser built from the intent that navigateToWhatsApp
 * returns. The binding is created in onCreateView, which then wires the click listener, so no
 * listener can be set before that. It also keeps a maintenance record in LiveData that outside
 * code can set and observe.
 */
package com.miretia.solution.fragments.chatwithusFragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.miretia.solution.databinding.FragmentChatWithUsBinding
import com.miretia.solution.singletonApi.Maintenance
import com.miretia.solution.utils.navigateToWhatsApp

class ChatWithUs : Fragment() {
    private lateinit var binding: FragmentChatWithUsBinding
    /**
     * Holds null until setFeatureMaintenanceData is called; the getter returns this same mutable
     * instance, so observers see later updates.
     */
    private val featureMaintenanceData: MutableLiveData<Maintenance.FeatureMaintenanceData?> =
        MutableLiveData(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatWithUsBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    private fun init() {

        initListener()
    }

    private fun initListener() {
        binding.chatIndia.setOnClickListener {
            val intent = navigateToWhatsApp(context)
            startActivity(Intent.createChooser(intent, "Share"))

        }

    }


    /**
     * Registers the click listener again; calling this before onCreateView throws, because the
     * lateinit binding is not yet set.
     */
    fun onRefresh() {
        initListener()
        Log.e("hello checking", "RechargeHistoryFragment onRefresh Called !!!")
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatWithUs()
    }

    fun setFeatureMaintenanceData(featureMaintenanceData: Maintenance.FeatureMaintenanceData) {
        // Assigning value directly must happen on the main thread; other threads need postValue.
        this.featureMaintenanceData.value = featureMaintenanceData
        Log.e("hello checking", "featureMaintenanceData() in ChatWithUsFragment " +
                this.featureMaintenanceData)
    }

    fun getFeatureMaintenanceData(): MutableLiveData<Maintenance.FeatureMaintenanceData?> {
        return featureMaintenanceData
    }


}
