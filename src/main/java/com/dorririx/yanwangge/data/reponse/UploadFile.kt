package com.dorririx.yanwangge.data.reponse

import androidx.lifecycle.v_2
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import ta.d
import ta.d0_2
import ta.p0_2

suspend fun d0_2.uploadFile(fileName: String, model: AppViewModel, filePath: String, result: v_2<String>) {
  // Keeps the dot, so "a.jpg" gives ".jpg". No dot, or a dot at index 0, gives "".
  val suffix = fileName.lastIndexOf(".").takeIf { it > 0 }?.let { fileName.substring(it) } ?: ""
  // The original name is dropped; the key is a timestamp plus the extension.
  val newFileName = "a_ywg_${System.currentTimeMillis()}$suffix"
  val request = PutObjectRequest(model.bucketName, "${model.pathName}/${newFileName}", filePath)
  request.metadata = ObjectMetadata().apply {
    contentType = "application/octet-stream"
    contentMD5 = BinaryUtil.calculateBase64Md5(filePath)
  }
  try {
    model.oss.putObject(request)
    d(p0_2.c()) {
      result.l("https://${model.bucketName}.oss-cn-shenzhen.aliyuncs.com/${request.objectKey}")
    }
  } catch (e: Exception) {
    d(p0_2.c()) {
      result.l(null)
    }
    e.printStackTrace()
  }
}
