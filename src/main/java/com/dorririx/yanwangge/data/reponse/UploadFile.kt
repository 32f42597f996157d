/*
 * Uploads a local file to the view model's OSS bucket under a new timestamped name, then posts the
 * object's URL, or null if anything throws, to the given LiveData. The URL is prefixed by the
 * yanwangge.server system property when it is set, and otherwise by the bucket's Shenzhen OSS
 * host.
 */
package com.dorririx.yanwangge.data.reponse

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.app.AppViewModel
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.uploadFile(fileName: String, model: AppViewModel, filePath: String, result: MutableLiveData<String?>) {
  // Keeps the original extension from the last dot, so a.b.jpg gives .jpg, while a dotless name or
  // one whose only dot is at index 0 gets no suffix.
  val suffix = fileName.lastIndexOf(".").takeIf { it > 0 }?.let { fileName.substring(it) } ?: ""
  val newFileName = "a_ywg_${System.currentTimeMillis()}$suffix"
  val request = PutObjectRequest(model.bucketName, "${model.pathName}/${newFileName}", filePath)
  request.metadata = ObjectMetadata().apply {
    contentType = "application/octet-stream"
    contentMD5 = BinaryUtil.calculateBase64Md5(filePath)
  }
  try {
    model.oss.putObject(request)
    withContext(Dispatchers.Main) {
      result.postValue(
        System.getProperty("yanwangge.server")?.let { "${it}oss/${model.bucketName}/${request.objectKey}" }
          ?: "https://${model.bucketName}.oss-cn-shenzhen.aliyuncs.com/${request.objectKey}"
      )
    }
  } catch (e: Exception) {
    withContext(Dispatchers.Main) {
      result.postValue(null)
    }
    e.printStackTrace()
  }
}
