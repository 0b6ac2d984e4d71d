/*
 * Starts Koin when the application is created, with one module that wires StudioServer into the
 * view models. StudioServer and the selected-user LiveData are singles, so every view model
 * resolved from them shares the same instances.
 */
package com.weldaza.fma

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.fma.feature.login.CreateAccountLandingViewModel
import com.weldaza.fma.feature.staff.StaffDetailViewModel
import com.weldaza.fma.feature.staff.domain.interactor.GetStaff
import com.weldaza.fma.feature.video.VideoDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import stubs.StudioServer

class FmaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@FmaApplication)
            modules(appModule)
        }
    }
}

val appModule = module {
    single { StudioServer() }
    viewModel { StaffDetailViewModel(GetStaff(get())) }
    viewModel { VideoDetailViewModel(get()) }
    // Every UserViewModel gets this same LiveData, so a selection made on one screen shows on all
    // of them; first() throws if the server returns no users.
    single { MutableLiveData(get<StudioServer>().users().first()) }
    viewModel { UserViewModel(get(), get()) }
    viewModel { CreateAccountLandingViewModel(androidContext().resources) }
}
