// Stand-in for the analytics SDK's network callback type (net.Callback) that NetworkTask's config fetch takes;
// app.analytics.FetchCallback is the one it answers through.
package net

interface Callback
