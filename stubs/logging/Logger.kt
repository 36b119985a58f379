// Stand-in for the analytics SDK's logger (logging.Logger), which PersistentQueue only creates.
package logging

class Logger(val tag: String)
