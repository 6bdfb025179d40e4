/*
 * Builds the app's object graph by hand: factory().create(context) rejects a null context and
 * makes an AppComponentImpl with fresh NetworkModule, DatabaseModule and DaoModules. Only
 * SharedPreferences is cached, once per component, through the DoubleCheck provider set up in
 * initialize; every other object is built anew on each request. Injecting a SearchCustomer runs
 * viewModelFactory, then getMap, then searchCustomerViewModel down to ApiRequest and the DAO, so
 * each injection gets its own view model, repository and ApiRequest.
 */
package com.miretia.solution.utils.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;

import com.android.volley.RequestQueue;
import com.google.common.collect.ImmutableMap;
import com.miretia.solution.activity.searchCustomer.SearchCustomer;
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel;
import com.miretia.solution.activity.searchCustomer.SearchCustomer_MembersInjector;
import com.miretia.solution.data.database.MyDatabase;
import com.miretia.solution.data.database.dao.StaticDataListDao;
import com.miretia.solution.data.network.ApiRequest;
import com.miretia.solution.data.network.EncryptionManager;
import com.miretia.solution.data.network.InternetChecker;
import com.miretia.solution.data.repositories.moneyTransferRepo.MoneyTransferRepository;
import com.miretia.solution.utils.SharedPreferences;
import com.miretia.solution.utils.SharedPreferences_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new AppComponentImpl(new NetworkModule(), new DatabaseModule(), new DaoModules(), context);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final NetworkModule networkModule;

    private final Context context;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private final DaoModules daoModules;

    private final DatabaseModule databaseModule;

    private AppComponentImpl(NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
        DaoModules daoModulesParam, Context contextParam) {
      this.networkModule = networkModuleParam;
      this.context = contextParam;
      this.daoModules = daoModulesParam;
      this.databaseModule = databaseModuleParam;
      initialize(networkModuleParam, databaseModuleParam, daoModulesParam, contextParam);

    }

    /**
     * Delegates to the factory's static method with the component's context, so a null from the
     * module fails there.
     */
    private RequestQueue requestQueue() {
      return NetworkModule_GetVolleyRequestQueueFactory.getVolleyRequestQueue(networkModule, context);
    }

    private ConnectivityManager connectivityManager() {
      return NetworkModule_ProvideConnectivityManagerFactory.provideConnectivityManager(networkModule, context);
    }

    private InternetChecker internetChecker() {
      return new InternetChecker(connectivityManager());
    }

    private EncryptionManager encryptionManager() {
      return new EncryptionManager(context);
    }

    private ApiRequest apiRequest() {
      // Each call builds a new InternetChecker and EncryptionManager; the RequestQueue that
      // NetworkModule keeps and the SharedPreferences instance are shared.
      return new ApiRequest(requestQueue(), internetChecker(), sharedPreferencesProvider.get(), encryptionManager());
    }

    /**
     * Asks DatabaseModule for the database on every call; any reuse of one database instance is up
     * to that module.
     */
    private MyDatabase myDatabase() {
      return DatabaseModule_ProvideDatabaseFactory.provideDatabase(databaseModule, context);
    }

    /**
     * Each call fetches the database through myDatabase before asking DaoModules for the DAO.
     */
    private StaticDataListDao staticDataListDao() {
      return DaoModules_ProvideBankListDaoFactory.provideBankListDao(daoModules, myDatabase());
    }

    private MoneyTransferRepository moneyTransferRepository() {
      return new MoneyTransferRepository(apiRequest(), staticDataListDao());
    }

    private SearchCustomerViewModel searchCustomerViewModel() {
      return new SearchCustomerViewModel(moneyTransferRepository());
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(getMap());
    }

    /**
     * contextProvider must be assigned before sharedPreferencesProvider, because
     * SharedPreferences_Factory.create keeps the provider reference it is given. DoubleCheck then
     * makes the first get() build SharedPreferences, and later calls return that same instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
        final DaoModules daoModulesParam, final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferences_Factory.create(contextProvider));
    }

    /**
     * Each call builds a new one-entry map keyed by SearchCustomerViewModel.class, holding a
     * freshly built view model and its whole dependency chain.
     */
    @Override
    public Map<Class<?>, ViewModel> getMap() {
      return ImmutableMap.<Class<?>, ViewModel>of(SearchCustomerViewModel.class, searchCustomerViewModel());
    }

    @Override
    public void injectSearchCustomer(SearchCustomer searchCustomer) {
      injectSearchCustomer2(searchCustomer);
    }

    /**
     * Hands a newly built ViewModelFactory to SearchCustomer_MembersInjector for this instance;
     * injectSearchCustomer ignores the returned instance.
     */
    private SearchCustomer injectSearchCustomer2(SearchCustomer instance) {
      SearchCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
