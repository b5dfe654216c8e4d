/*
 * Coil calls newImageLoader when it builds its singleton loader. Each mapper hands the input to
 * one fetch.* fetcher and maps it to the Uri the result holds; a null result leaves the data as it
 * was. Each keyer adapts Coil's Uri and options to an app.keys keyer.
 */
package app.image

import app.keys.DensityKeyer
import app.keys.ToStringKeyer
import app.keys.VersionedKeyer
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.key.Keyer
import coil3.map.Mapper
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.Options
import fetch.FetchResult
import fetch.Fetcher
import fetch.FileFetcher
import fetch.PathFetcher
import fetch.ResourceIdFetcher
import fetch.StringFetcher
import fetch.UriFetcher
import java.io.File
import net.jalvovia.HttpClients
import request.RequestContext
import x5.n_2

/**
 * The app's image loader: Coil's, with the app's mappers (fetch.*) and keyers (app.keys.*) added
 * ahead of Coil's own, so they are the ones used for a File, an okio Path, a resource id, a String
 * and an android Uri, and for the keys of the Uris they give; http(s) URLs are fetched by Coil's
 * network fetcher over the app's shared OkHttp client.
 */
object AppImageLoader : SingletonImageLoader.Factory {
    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(context).components {
            add(AppMapper<File>(FileFetcher()), File::class)
            add(AppMapper<okio.Path>(PathFetcher()), okio.Path::class)
            add(AppMapper<Int>(ResourceIdFetcher()), Int::class)
            add(AppMapper<String>(StringFetcher()), String::class)
            add(AppMapper<android.net.Uri>(UriFetcher()), android.net.Uri::class)
            // The first key that is not null is used: file and android.resource keys before the plain one.
            add(AppKeyer(VersionedKeyer()), Uri::class)
            add(AppKeyer(DensityKeyer()), Uri::class)
            add(AppKeyer(ToStringKeyer()), Uri::class)
            // callFactory is passed as a function, so HttpClients.getSharedClient is not called
            // while the loader is built.
            add(OkHttpNetworkFetcherFactory(callFactory = { HttpClients.getSharedClient() }))
        }.build()

    private class AppMapper<T : Any>(private val fetcher: Fetcher) : Mapper<T, Uri> {
        // The cast to a nullable FetchResult makes map return null when the fetcher gives nothing.
        override fun map(data: T, options: Options): Uri? = (fetcher.fetch(data, n_2(options)) as FetchResult?)?.real
    }

    private class AppKeyer(private val keyer: app.keys.Keyer) : Keyer<Uri> {
        /**
         * The Uri is wrapped in a FetchResult and the options in a RequestContext, the forms that
         * app.keys keyers take.
         */
        override fun key(data: Uri, options: Options): String? = keyer.key(FetchResult(data), RequestContext(options))
    }
}
