/*
 * Receives an ImagePicker's picked image paths, clear requests, loading state and errors.
 */
package app.invoice.managers

interface ImagePickerListener {
    fun onImageReady(filePath: String?, fileUUID: String)
    fun onImageCleared()
    fun showLoading(msg: String)
    fun hideLoading()
    fun showError(msg: String)
}
