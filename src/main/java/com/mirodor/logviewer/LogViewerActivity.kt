/*
 * Shows a Compose log viewer screen and lets the user share its logs as a file. The activity takes
 * a LogViewerViewModel from its factory and passes it to LogViewerView with two callbacks, one
 * that closes the screen and one that shares. Sharing reads the log text and writes it to a file
 * on the IO dispatcher, then switches to the main thread to wrap that file in a content URI and
 * open a chooser.
 */
package com.mirodor.logviewer

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.compose.AppTheme
import app.compose.LogViewerView
import app.logging.LogFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogViewerActivity : AppCompatActivity() {

    private val viewModel: LogViewerViewModel by viewModels { LogViewerViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is laid out behind the system bars instead of inside them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppTheme {
                LogViewerView(
                    viewModel = viewModel,
                    navigateBack = { this@LogViewerActivity.finish() },
                    onShare = {
                        this@LogViewerActivity.lifecycleScope.launch(Dispatchers.IO) {
                            // This work runs on the IO dispatcher because reading and writing
                            // files may block, and lifecycleScope cancels it if the activity is
                            // destroyed.
                            val text = viewModel.getLogsText()
                            val attachment =
                                LogFileWriter.writeLogsToFile(text, applicationContext)
                            withContext(Dispatchers.Main) {
                                // FileProvider throws IllegalArgumentException if this authority
                                // has no configured provider or the file is outside its configured
                                // paths.
                                val uri = FileProvider.getUriForFile(
                                    this@LogViewerActivity,
                                    "com.mirodor.app.fileprovider",
                                    attachment
                                )
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.setType("text/plain")
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                // Without this flag the receiving app could not open the content
                                // URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Android logs")
                                startActivity(Intent.createChooser(shareIntent, "Share Jioapp Logs"))
                            }
                        }
                    }
                )
            }
        }
    }
}
