package dao

import androidx.lifecycle.LiveData
import com.dorririx.yanwangge.data.reponse.Banner

/**
 * The cached home banners; BannerDaoImpl holds the queries.
 */
interface BannerDao {

    suspend fun insertAll(banners: List<@JvmWildcard Banner>): List<Long>

    suspend fun deleteAll(): Int

    fun getAllBanners(): LiveData<List<Banner>>
}
