/*
 * Hilt module in the singleton component that builds one app-wide instance of each provided type.
 * The server path chains Firestore into the "servers" collection, then the repository, then
 * UseCases. The preference store and billing wrapper are built from the application context.
 */
package com.pelrofen.vpnmaster.di

import android.content.Context
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper
import com.pelrofen.vpnmaster.data.repository.ServersRepository
import com.pelrofen.vpnmaster.domain.repository.ServersRepositoryImpl
import com.pelrofen.vpnmaster.domain.use_case.ObtainAllServersUseCase
import com.pelrofen.vpnmaster.domain.use_case.UseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreference =
        SharedPreference(context)

    @Provides
    @Singleton
    fun provideFirebaseFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Any CollectionReference injected anywhere resolves to this "servers" collection, because no
     * qualifier distinguishes it.
     */
    @Provides
    @Singleton
    fun provideServersCollectionReference(firebaseFirestore: FirebaseFirestore)
            : CollectionReference = firebaseFirestore.collection("servers")

    @Provides
    @Singleton
    fun provideServersRepository(serversCollectionReference: CollectionReference)
            : ServersRepository = ServersRepositoryImpl(serversCollectionReference)

    /**
     * UseCases gets a single ObtainAllServersUseCase that shares the singleton repository.
     */
    @Provides
    @Singleton
    fun provideUseCases(serversRepository: ServersRepository): UseCases =
        UseCases(obtainAllServers = ObtainAllServersUseCase(serversRepository))

    /**
     * Application context is used so the wrapper outlives any single activity.
     */
    @Provides
    @Singleton
    fun provideBillingClientWrapper(@ApplicationContext context: Context): BillingClientWrapper {
        return BillingClientWrapper.newInstance(context)
    }
}
