/*
 * Downloads a smart card list over HTTP into the app's private files directory, or returns a copy
 * already saved there. downloadFile takes the URL from its first argument and streams the response
 * in 4096-byte chunks to smartcard_list.txt. Between chunks it checks the cancelled flag, which
 * another thread can set to stop the download. It returns null on cancellation, on a non-200
 * response or on any exception, and deletes the partial file in the cancel and exception paths.
 * The class also holds a volatile status, a started flag, the shared executor and a main-looper
 * Handler for use across threads.
 */
package com.payu.nfc.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.loader.content.c

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import com.payu.assetprovider.task.base.TaskCallable
import com.payu.custombrowser.widgets.CustomBrowserWidget
import com.payu.nfc.tasks.base.TaskStatus
import com.payu.nfc.utils.FileUtils
import com.payu.nfc.utils.NfcUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SmartCardListDownloader(val context: Context, val widget: CustomBrowserWidget) {
    val utilsLogger: Logger = LoggerFactory.getLogger(NfcUtils::class.java)

    /**
     * Volatile so that a status written on one thread is seen at once by readers on other threads.
     */
    @Volatile
    var status: TaskStatus = TaskStatus.PENDING
    /**
     * downloadFile reads this between chunks and stops at the next chunk once it is true.
     */
    @JvmField val cancelled = AtomicBoolean()
    @JvmField val started = AtomicBoolean()
    // One pool for all downloaders; its idle threads end, so downloaders leave no thread behind.
    val executor: ExecutorService = sharedExecutor
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val worker = TaskCallable(this, 3)
    val loader = c(this, worker, 4)

    val logger: Logger = LoggerFactory.getLogger(SmartCardListDownloader::class.java)

    /**
     * Set as soon as a download begins, and left set even after a failed or cancelled download has
     * deleted the file.
     */
    var downloadedFile: File? = null

    companion object {
        private val sharedExecutor: ExecutorService = Executors.newCachedThreadPool()
    }
    /**
     * The first argument is the URL; a null URL with no saved file returns null without opening
     * any connection.
     */
    fun downloadFile(vararg args: Any?): File? {
        val urls = args as Array<String?>
        // An existing smartcard_list.txt is returned as it is, so once a download has completed,
        // later calls make no network request.
        val filePath =
            File(context.filesDir, "smartcard_list.txt").takeIf { it.exists() }
        filePath?.let {
            return@downloadFile filePath
        } ?: urls[0]?.let { fileUrl ->
            var outputStream: FileOutputStream? = null
            var inputStream: InputStream? = null
            var connection: HttpURLConnection? = null

            try {
                downloadedFile = File(
                    context.filesDir,
                    "smartcard_list.txt"
                )

                val url = URL(fileUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()

                // Any status but 200 returns null before the output stream is opened, so no file
                // is created on disk.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    logger.debug("Server returned HTTP ${connection.responseCode}: ${connection.responseMessage}")
                    return null
                }

                inputStream = BufferedInputStream(connection.inputStream)
                outputStream = FileOutputStream(downloadedFile)

                val data = ByteArray(4096)
                var count: Int
                // read returns the number of bytes it put in data, or -1 at the end of the stream;
                // only that many bytes are written, e.g. a last read of 1000 bytes writes
                // data[0..999].
                while ((inputStream.read(data).also { count = it }) != -1) {
                    // Drop the partially written file when the download is cancelled
                    if (cancelled.get()) {
                        inputStream.close()
                        outputStream.close()
                        if (downloadedFile?.exists() == true) {
                            val deleted = downloadedFile?.delete() ?: false
                            if (deleted) {
                                FileUtils.logger.debug("File deleted successfully.")
                            } else {
                                FileUtils.logger.debug("Failed to delete the file.")
                            }
                        }
                        return null
                    }
                    outputStream.write(data, 0, count)
                }
                // Closing the output stream before returning completes the file on disk for the
                // caller.
                outputStream.close()
                inputStream.close()
                return downloadedFile
            } catch (e: Exception) {
                logger.debug(e.message + "Error: ")
                if (downloadedFile?.exists() == true) {
                    val deleted = downloadedFile?.delete() ?: false
                    if (deleted) {
                        FileUtils.logger.debug("File deleted successfully.")
                    } else {
                        FileUtils.logger.debug("Failed to delete the file.")
                    }
                }
            } finally {
                // Runs on every exit path, including the early returns, and always disconnects the
                // connection.
                inputStream?.close()
                outputStream?.close()
                connection?.disconnect()
            }
        }
        return null
    }
}
